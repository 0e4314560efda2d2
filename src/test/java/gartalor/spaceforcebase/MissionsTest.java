package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gartalor.GamePackage.GameActivity;
import gartalor.GamePackage.GameApplication;
import gartalor.GamePackage.MusicManager;
import gartalor.spaceforcebase.boni.BonusCoins;
import gartalor.spaceforcebase.menus.MenuISF;
import gartalor.spaceforcebase.mission.Mission;
import gartalor.spaceforcebase.mission.MissionStatus;
import gartalor.spaceforcebase.mission.MissionType;
import gartalor.spaceforcebase.mission.SurviveAgainstEnemyMission;

/**
 * Missions: handed out when a game ends, kept over a restart, advanced by the next game's events,
 * and paid with the banner and the clip when complete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class MissionsTest {

	@Test
	public void aMissionAssignedAfterOneGameCompletesInTheNextAndPays() {
		MissionType.currentMissions = null;
		Device device = new Device();
		device.playEasy();
		PlayGame.getPlayerShip().reduceArmor(5000, null);
		device.frames(2.5f);
		List<Mission<?>> assigned = MissionType.getMissions(true, false);
		assertEquals(MissionType.MAX_MISSIONS, assigned.size());
		// The loss menu lists them, each with the new badge.
		assertEquals(3, count(drawn(), GameApplication.getBitmap(R.drawable.mis_new)));
		device.tap(100, 1180);

		// The app starts again, and with it the missions come back from the saved preferences.
		MissionType.currentMissions = null;
		device = new Device();
		List<Mission<?>> kept = MissionType.getMissions(true, false);
		assertEquals(texts(assigned), texts(kept));

		device.playEasy();
		PlayGame game = PlayGame.getI();
		long coins = MenuISF.getCoins();
		// With no experience five kinds are offered: a supply ship, 20 suicide astronauts, 1000
		// earned in a game, 2 boxes in a game and 5 boxes. Three are handed out, so at least one
		// of the last three, which five coin boxes of 500 complete.
		for (int i = 0; i < 5; i++) {
			BonusCoins box = new BonusCoins();
			box.setX(PlayGame.getPlayerShip().getX());
			box.setY(PlayGame.getPlayerShip().getY());
			game.addCharacter(box);
			device.frames(0.2f);
		}
		int rewards = 0;
		int rewardsCount = 0;
		for (Mission<?> mission : kept) {
			if (mission.isCompleted()) {
				rewards += mission.getReward();
				rewardsCount++;
			}
		}
		assertTrue(rewards > 0);
		assertEquals(coins + rewards, MenuISF.getCoins());
		// Experience rises by one for each event that completes missions.
		int xp = GameActivity.getPref().getInt(MissionType.XP, 0);
		assertTrue(xp >= 1 && xp <= rewardsCount);
		assertTrue(shadowOf((SoundPool) Device.field(new MusicManager(), "pool"))
				.wasResourcePlayed(R.raw.missioncomplete));
		assertTrue(kept.contains(game.showingMission));
		assertTrue(drawn().contains("Mission Complete: " + game.showingMission.getText() + " "
				+ game.showingMission.getText2()));

		// The pause menu lists all missions and marks the complete ones.
		device.back();
		assertEquals(rewardsCount, count(drawn(), GameApplication.getBitmap(R.drawable.mis_complete)));
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void everyKindOfMissionIsShownAndComesBackTheSameFromItsSavedForm() {
		new Device();
		for (MissionType type : MissionType.missions) {
			int offered = 0;
			for (int xp = 0; xp <= 100; xp++) {
				MissionStatus status = type.createStatus(xp);
				if (status == null) {
					continue;
				}
				offered++;
				Mission mission = new Mission();
				mission.setType(type);
				mission.setMissionStatus(status);
				assertNotNull(mission.getImage());
				assertNotNull(mission.getStatusText());
				Mission revived = MissionType.loadMission(type.getName(), status.persistParam(),
						status.persistStatus());
				assertNotNull(revived.getImage());
				assertEquals(text(mission), text(revived));
			}
			assertTrue(type.getClass().getSimpleName(), offered > 0);
		}
		// Survival missions spread over the factions by level: at 48 the fifth one is among them.
		MissionType survive = new SurviveAgainstEnemyMission();
		Set<String> factions = new HashSet<String>();
		for (int i = 0; i < 300; i++) {
			Mission mission = new Mission();
			mission.setType(survive);
			mission.setMissionStatus(survive.createStatus(48));
			factions.add(mission.getText2());
		}
		assertTrue(factions.toString(), factions.contains("Ib in survival mode."));
	}

	/**
	 * The texts and bitmaps the current game draws in one frame, in order.
	 */
	private static List<Object> drawn() {
		final List<Object> drawn = new ArrayList<Object>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(GameApplication.getSW(), GameApplication.getSH(),
				Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
			}
		};
		Device.game().draw(canvas);
		return drawn;
	}

	private static int count(List<Object> drawn, Object what) {
		int count = 0;
		for (Object o : drawn) {
			if (o == what || what.equals(o)) {
				count++;
			}
		}
		return count;
	}

	private static List<String> texts(List<Mission<?>> missions) {
		List<String> texts = new ArrayList<String>();
		for (Mission<?> mission : missions) {
			texts.add(text(mission));
		}
		return texts;
	}

	private static String text(Mission<?> mission) {
		return mission.getText() + " " + mission.getText2() + " " + mission.getReward();
	}
}
