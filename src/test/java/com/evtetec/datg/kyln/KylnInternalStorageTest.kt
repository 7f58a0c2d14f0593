/*
 * Checks that KylnInternalStorage keeps its values in a file named by its first argument. A second
 * instance opened on the same name sees what the first stored, a removed key is gone, and clear
 * leaves nothing. Each test uses its own file name, so the two tests do not share entries.
 */
package com.evtetec.datg.kyln

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KylnInternalStorageTest {

    @Test
    fun valuesStoredInTheFileAreReadBackByANewStorage() {
        val context = RuntimeEnvironment.getApplication()
        val storage = KylnInternalStorage(".kyln_test", context)
        storage.put("swid", "{ABC-123}")
        storage.put("count", 3)
        storage.put("gone", true)
        // Three keys are put and one is removed, so two remain, which size() on the reopened
        // storage confirms below.
        storage.remove("gone")

        val reopened = KylnInternalStorage(".kyln_test", context)
        assertEquals("{ABC-123}", reopened.get("swid", String::class.java))
        // javaObjectType gives the boxed java.lang.Integer and java.lang.Boolean classes, where
        // Int::class.java would give the primitive int.
        assertEquals(3, reopened.get("count", Int::class.javaObjectType))
        assertNull(reopened.get("gone", Boolean::class.javaObjectType))
        assertEquals(2, reopened.size())
    }

    @Test
    fun aClearedStorageReadsAsEmpty() {
        val storage = KylnInternalStorage(".kyln_cleared", RuntimeEnvironment.getApplication())
        storage.put("swid", "{ABC-123}")

        storage.clear()

        assertNull(storage.get("swid", String::class.java))
        assertEquals(0, storage.size())
    }
}
