/*
 * Text animation that waits half a second before playing; its String setText prefixes three
 * non-breaking spaces.
 */
package com.evtetec.starwarshub_goo.activities.history;

import android.content.Context;

import com.evtetec.starwarshub_goo.animation.TextAnimationProvider;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.di.ActivityContext;
import com.evtetec.starwarshub_goo.fonts.StarWarsFontProvider;

import javax.inject.Inject;

public class WaitingTextAnimationProvider extends TextAnimationProvider {
	@Inject
	protected WaitingTextAnimationProvider(@ActivityContext Context context, QueueService queueService, StarWarsFontProvider fontProvider) {
		super(context, queueService, fontProvider);
	}

	@Override
	public void run() {
		setRunning(true);

		sleep(500L);

		// Checked after the wait, so stopping during the delay skips the animation.
		if (isRunning())
			super.run();
	}

	@Override
	public void setText(String text) {
		super.setText("\u00A0\u00A0\u00A0" + text);
	}
}
