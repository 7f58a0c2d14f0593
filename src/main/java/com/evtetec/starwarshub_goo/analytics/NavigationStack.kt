/*
 * Keeps one stack of page names per injection graph, so each navigation call can report the parent
 * page it came from.
 */
package com.evtetec.starwarshub_goo.analytics

import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationStack @Inject constructor() {
    private val navStack: Stack<String> = Stack()

    /**
     * Returns the name that was on top before the push, or null when this is the first page.
     */
    fun navigateForward(pageName: String): String? {
        var parentState: String? = null
        parentState = if (navStack.isNotEmpty()) navStack.peek() else null
        navStack.push(pageName)
        return parentState
    }

    /**
     * Replaces the top entry and returns the replaced name, or null if the stack was empty.
     */
    fun navigateInPlace(pageName: String): String? {
        var parentState: String? = null
        parentState = if (navStack.isNotEmpty()) navStack.pop() else null
        navStack.push(pageName)
        return parentState
    }

    /**
     * Stack.pop throws EmptyStackException when the stack is empty, so this call needs a page to
     * be on the stack. It returns the new top, or null.
     */
    fun navigateBack(): String? {
        navStack.pop()
        return if (navStack.isNotEmpty()) navStack.peek() else null
    }

    fun top() = if(navStack.isNotEmpty()) navStack.peek() else null
}
