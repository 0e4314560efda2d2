/*
 * Base for a clickable menu entry: subclasses draw themselves and report hit rectangles, while
 * MenuISF runs the entry's action when a touch lands in one of them and the optional lock question
 * reports the entry open.
 */
package gartalor.spaceforcebase.menus;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

public abstract class MenuItem
	{
		private MenuAction action;
		private LockQuestion lockQuestion;

		public void setAction(MenuAction action)
		{
			this.action = action;
		}

		public MenuAction getAction()
		{
			return action;
		}

		public void setLockQuestion(LockQuestion lockQuestion)
		{
			this.lockQuestion = lockQuestion;
		}

		public LockQuestion getLockQuestion()
		{
			return lockQuestion;
		}

		/**
		 * Stored and returned through the getter; no shown code here reads it.
		 */
		protected boolean hideOnLocked = false;

		public MenuItem setHideOnLocked(boolean hideOnLocked)
		{
			this.hideOnLocked = hideOnLocked;
			return this;
		}

		public boolean isHideOnLocked()
		{
			return hideOnLocked;
		}

		public abstract void paint(Canvas c);

		public abstract List<Rect> getRects();
		
		/**
		 * Gate for an item: isOpen is true only when it is not inactive, not locked and not coming
		 * soon; inactive and complete default to false.
		 */
		public static abstract class LockQuestion
		{
			public abstract boolean isLocked();

			public boolean isInactive()
			{
				return false;
			}

			public boolean isComplete()
			{
				return false;
			}
			
			public abstract boolean isComingSoon();

			public boolean isOpen()
			{
				return !isInactive() && !isLocked() && !isComingSoon();
			}
		}
		
		public interface MenuAction
		{
			public void onClick();
		}
	}
