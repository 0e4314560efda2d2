package gartalor.GamePackage;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import gartalor.spaceforcebase.R;

/**
 * Music for menus, play and bosses, and the sound effects of play. Clips are raw ids of the base
 * game; each passes through GameApplication.getSound before it is loaded, so a re-skin can swap
 * it. The sound icon turns the music off and on; effects always play.
 */
public class MusicManager {

	public static int clap = R.raw.clap;
	public static int clap2 = R.raw.clap2;
	public static int applause = R.raw.applause;
	public static int applause2 = R.raw.applause2;
	public static int applause3 = R.raw.applause3;
	public static int evillaugh = R.raw.evillaugh;
	public static int missionComplete = R.raw.missioncomplete;
	public static int machinegun = R.raw.machinegun;
	public static int mujahedeen = R.raw.mujahedeen;
	public static int aldebaran = R.raw.aldebaran;
	public static int schwarzesonne = R.raw.shwarzesonne;
	public static int mariawieder = R.raw.orsicwieder;

	private static final int[] BIG_BLASTS = { R.raw.bigblast0, R.raw.bigblast1, R.raw.bigblast2 };
	private static final int[] SMALL_BLASTS = { R.raw.smallblast0, R.raw.smallblast1, R.raw.smallblast2 };
	private static final int[] VSMALL_BLASTS = { R.raw.vsblast0, R.raw.vsblast1, R.raw.vsblast2, R.raw.vsblast3 };
	private static final int[] PLASMA_HITS = { R.raw.plasmahit, R.raw.plasmahit2 };
	private static final int[] EFFECTS = { clap, clap2, applause, applause2, applause3, evillaugh,
			missionComplete, machinegun, mujahedeen, aldebaran, schwarzesonne, mariawieder, R.raw.bigblast0,
			R.raw.bigblast1, R.raw.bigblast2, R.raw.smallblast0, R.raw.smallblast1, R.raw.smallblast2,
			R.raw.vsblast0, R.raw.vsblast1, R.raw.vsblast2, R.raw.vsblast3, R.raw.plasmahit, R.raw.plasmahit2,
			R.raw.bossblast0 };
	/**
	 * Blasts of one size closer together than this in time play as one.
	 */
	private static final float BLAST_GAP = 0.05f;

	private static SoundPool pool;
	private static final Map<Integer, Integer> samples = new HashMap<Integer, Integer>();
	private static final Map<int[], Float> blastWait = new HashMap<int[], Float>();

	private static boolean playMusic = true;
	private static int track;
	private static MediaPlayer music;

	/**
	 * Loads the effects for a game.
	 */
	public static synchronized void initSounds() {
		clearSounds();
		pool = new SoundPool.Builder().setMaxStreams(10).build();
		GameApplication app = GameApplication.getI();
		for (int clip : EFFECTS) {
			samples.put(clip, pool.load(app, app.getSound(clip), 1));
		}
	}

	public static synchronized void clearSounds() {
		if (pool != null) {
			pool.release();
			pool = null;
		}
		samples.clear();
		blastWait.clear();
	}

	/**
	 * Plays one of the clip fields. Clips overlap.
	 */
	public static synchronized void playTrack(int clip) {
		Integer sample = samples.get(clip);
		if (pool != null && sample != null) {
			pool.play(sample, 1, 1, 1, 0, 1);
		}
	}

	private static synchronized void playBlast(int[] clips) {
		Float wait = blastWait.get(clips);
		if (wait == null || wait <= 0) {
			blastWait.put(clips, BLAST_GAP);
			playTrack(clips[Utils.randint(0, clips.length - 1)]);
		}
	}

	public static void playBigBlast() {
		playBlast(BIG_BLASTS);
	}

	public static void playSmallBlast() {
		playBlast(SMALL_BLASTS);
	}

	public static void playVsmallBlast() {
		playBlast(VSMALL_BLASTS);
	}

	public static void playPlasmaHit() {
		playBlast(PLASMA_HITS);
	}

	public static void playBossBlast() {
		playTrack(R.raw.bossblast0);
	}

	/**
	 * Counts down the gap between blasts.
	 */
	public static synchronized void timePassed(float timePassed) {
		for (Map.Entry<int[], Float> wait : blastWait.entrySet()) {
			wait.setValue(wait.getValue() - timePassed);
		}
	}

	public static boolean isPlayMusic() {
		return playMusic;
	}

	public static synchronized void setPlayMusic(boolean play) {
		playMusic = play;
		if (play) {
			startMusic();
		} else {
			stopMusic();
		}
	}

	public static void playNow() {
		music(R.raw.trialbyfire2);
	}

	/**
	 * A menu that follows a menu keeps the music going.
	 */
	public static void menuNow() {
		music(R.raw.menumusic2);
	}

	public static void bossNow() {
		music(R.raw.bossloop);
	}

	private static synchronized void music(int newTrack) {
		if (newTrack != track || music == null) {
			stopMusic();
			track = newTrack;
			if (playMusic) {
				startMusic();
			}
		}
	}

	/**
	 * MediaPlayer.create gives null where the track can't be played; then there is no music.
	 */
	private static void startMusic() {
		if (music == null && track != 0) {
			GameApplication app = GameApplication.getI();
			music = MediaPlayer.create(app, app.getSound(track));
			if (music != null) {
				music.setLooping(true);
				music.start();
			}
		}
	}

	private static void stopMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}
}
