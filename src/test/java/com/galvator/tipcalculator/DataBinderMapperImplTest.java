/*
 * Inflates the notifications layout with no parent and asks the registry's mapper for the root
 * view's binding. The test passes only if the result is a FragmentNotificationsBinding.
 */
package com.galvator.tipcalculator;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import binding.FragmentNotificationsBinding;
import bindings.BindingRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** The notifications layout binds to its own binding, as the gallery's does to the gallery's. */
    @Test
    public void notificationsLayoutGetsItsBinding() {
        // With a null parent and attach set to false, the returned view is the layout's own top
        // view, which is what getDataBinder is given.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_notifications, null, false);
        assertTrue(BindingRegistry.mapper.getDataBinder(root) instanceof FragmentNotificationsBinding);
    }
}
