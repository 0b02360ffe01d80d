/*
 * Has one method, so a lambda can serve as the manager.
 */
package com.peltatec.lockscreenbase.view;

/**
 * Handed to a lock view by the screen that shows it; the view calls unlock when the user unlocks.
 */
public interface LockManager {
	public void unlock();
}
