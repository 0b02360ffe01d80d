/*
 * Loops until its thread is interrupted. The animating flag is set here and cleared by
 * SlideRunnable, so steps the main thread falls behind on are skipped rather than queued.
 */
package com.peltatec.lockscreenbase.view;

/**
 * The view's animation thread: asks for one highlight step every 40 ms, and only once the last
 * step has run.
 */
class SlideAnimationTask implements Runnable {
	final ISixSlideTextView view;

	SlideAnimationTask(ISixSlideTextView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (true) {
			if (!view.animating) {
				view.animating = true;
				view.handler.sendEmptyMessage(0);
			}
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
