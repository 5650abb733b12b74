package com.elrarix.image.eldaren;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void givenIdsReachTheirResources() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        assertEquals("app_name", c.getResources().getResourceEntryName(R.string.app_name));
    }
}
