/*
 * Checks that each layout known to the data binding mapper inflates and leaves no view or nested
 * binding field null. Layouts are the R.layout fields for which the mapper gives a nonzero id for
 * "layout/<name>_0". Each one is inflated, its bindings are run, and its fields are checked by
 * reflection. Failures are collected rather than thrown, so one run reports every broken layout.
 */
package com.weldevik.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weldevik.DataBinderMapperImpl
import com.weldevik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesWithAllItsViewsBound() {
        // a themed activity, so that the Material views find their theme attributes
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields.map { it.name }
            .filter { mapper.getLayoutId("layout/${it}_0") != 0 }
        // Pins the size of the mapped set, so adding or removing a data-bound layout fails here
        // until the count is changed.
        assertEquals(179, layouts.size)

        val failures = ArrayList<String>()
        for (name in layouts) {
            val id = mapper.getLayoutId("layout/${name}_0")
            try {
                // a <merge> layout only inflates into its parent
                val parser = activity.resources.getLayout(id)
                // Advances past the document start to the root element, whose name decides whether
                // the layout is a merge.
                while (parser.next() != XmlPullParser.START_TAG) continue
                val merge = parser.name == "merge"
                // The merge flag is passed as attachToParent, because a merge root has no view of
                // its own and needs the FrameLayout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    activity.layoutInflater, id, FrameLayout(activity), merge
                )
                if (binding == null) {
                    failures.add("$name: no binding")
                    continue
                }
                binding.executePendingBindings()
                var type: Class<*> = binding.javaClass
                while (type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        // Static fields and non-final fields are skipped.
                        if (Modifier.isStatic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                        if (!View::class.java.isAssignableFrom(field.type) &&
                            !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                        field.isAccessible = true
                        if (field.get(binding) == null) failures.add("$name: ${type.simpleName}.${field.name} is null")
                    }
                    // Climbs the superclasses so fields on a base binding are checked too,
                    // stopping at ViewDataBinding.
                    type = type.superclass
                }
            } catch (e: Throwable) {
                failures.add("$name: $e")
            }
        }
        // The joined failures serve as the message, so a failing run names every layout and field
        // at once.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
