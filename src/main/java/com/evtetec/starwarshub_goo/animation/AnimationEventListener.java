/*
 * Callback contract fired when an AnimationTarget becomes active or inactive.
 */
package com.evtetec.starwarshub_goo.animation;

public interface AnimationEventListener {
    void onAnimationActivate(AnimationTarget animationTarget);

    void onAnimationDeactivate(AnimationTarget animationTarget);
}
