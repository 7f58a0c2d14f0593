/*
 * Turns force trainer game events into colon-joined action names and sends each one to the
 * analytics provider under the force_trainer state. Two flags steer it. firstStart makes only the
 * first gameStart after construction or reset emit game_start. gameStarted is set there and
 * cleared by gameQuit, and it gates retry, level start, success, fail, pause and quit. Side
 * select, collectible and level select events are sent regardless. After a quit, reset must run
 * before gameStart can reopen the session, because a later gameStart only forwards to the gated
 * levelStart.
 */
package com.evtetec.starwarshub_goo.analytics

import com.evtetec.starwarshub_goo.di.ActivityScope
import javax.inject.Inject

@ActivityScope
class ForceTrainerAnalytics @Inject constructor(
    navigationStack: NavigationStack,
    analyticsProvider: AnalyticsProvider
) : BaseAnalytics(STATE_NAME_FORCE_TRAINER, navigationStack, analyticsProvider) {

    private var gameStarted = false
    private var firstStart = true
    fun reset() {
        firstStart = true
    }

    fun gameStart(phaseTitle: String? = null, level: String? = null) {
        if (firstStart) {
            track(GAME_START)
            firstStart = false
            gameStarted = true
        }
        else
        {
            // On repeat calls both phaseTitle and level must be non-empty, otherwise nothing is
            // tracked.
            if(!phaseTitle.isNullOrEmpty() && !level.isNullOrEmpty()) levelStart(phaseTitle, level)
        }
    }

    fun gameRetry(phaseTitle: String, level: String) {
        if (gameStarted) track(RETRY, phaseTitle, level)
    }

    fun selectSide(side: String) {
        track(SIDE_SELECT, side)
    }

    fun levelStart(phaseTitle: String, level: String) {
        if (gameStarted) track(LEVEL_START, phaseTitle, level)
    }

    fun success(phaseTitle: String, numberOfStars: Int, level: String) {
        if (gameStarted) track(SUCCESS, phaseTitle, level)
    }

    fun fail(phaseTitle: String, failureReason: String, level: String) {
        if (gameStarted) track(FAILURE, phaseTitle, level)
    }
    /**
     * Unlike the other events, the phase comes first here. For example, collectible("p1",
     * "holocron", "3") sends force_trainer:p1:collectible:holocron:3. This event is not gated by
     * gameStarted.
     */
    fun collectible(phaseTitle: String, nameOfCollectible: String, level: String) {
        track(phaseTitle, COLLECTIBLE, nameOfCollectible, level)
    }

    fun gamePause(phaseTitle: String, level: String) {
        if (gameStarted) track(phaseTitle, TRAINER_PAUSE, level)
    }

    fun gameContinue(phaseTitle: String, level: String) {
        levelStart(phaseTitle, level)
    }

    fun gameQuit(phaseTitle: String, level: String) {
        if (gameStarted) track(phaseTitle, QUIT, level)
        // The flag is cleared only after the quit is tracked, so the quit event itself still
        // passes the gate.
        gameStarted = false
    }

    fun levelSelectOpen(phaseTitle: String, level: String) {
        track(LEVEL_SELECT_OPEN, phaseTitle, level)
    }

    // joins the parts with ':' and prefixes them with the state name
    private fun track(vararg args: String) {
        // Example: track(LEVEL_START, "intro", "2") builds level_start:intro:2, which is sent as
        // force_trainer:level_start:intro:2.
        val actionName = StringBuilder()
        args.forEachIndexed { index, arg ->
            if (index > 0) actionName.append(":")
            actionName.append(arg)
        }
        analyticsProvider.trackAction(STATE_NAME_FORCE_TRAINER, "$STATE_NAME_FORCE_TRAINER:$actionName")
    }
}

private const val GAME_START = "game_start"
private const val RETRY = "level_retry"
private const val SIDE_SELECT = "side_select"
private const val LEVEL_START = "level_start"
private const val SUCCESS = "level_success"
private const val FAILURE = "level_fail"
private const val COLLECTIBLE = "collectible"
private const val TRAINER_PAUSE = "pause"
private const val QUIT = "quit"
public const val LEVEL_SELECT_OPEN = "level_select"
public const val STATE_NAME_FORCE_TRAINER = "force_trainer"
