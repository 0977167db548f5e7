/*
 * Checks what a launcher reads from the built theme package against the ids in R, reusing
 * LauncherExample's open, map and load helpers. The tests cover id and name consistency, the
 * manifest label and icon, loading of every map entry, and the state switching of the all-apps
 * button.
 */
package com.lge.launcher2.theme.edgetheme;

import static com.lge.launcher2.theme.edgetheme.LauncherExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the launcher reads from the built theme package, through R.java's ids. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void builtPackageKeepsEveryIdOfR() throws Exception {
        Resources res = open();
        // Walks R's nested type classes by reflection, so any id the package resolves to a
        // different type or entry fails with the expected "type/name" as the message.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void themeIsListedWithItsLabelAndIcon() throws Exception {
        ApplicationInfo app = packageManager().getApplicationInfo(THEME, 0);
        assertEquals(open().getString(R.string.app_name), packageManager().getApplicationLabel(app).toString());
        assertEquals(R.mipmap.ic_launcher, app.icon);
    }

    @Test
    public void everyItemOfTheMapLoads() throws Exception {
        Resources res = open();
        List<String[]> items = map(res);
        // The map must name every drawable and dimen in R plus exactly one other entry; for
        // example, 5 drawables and 2 dimens require 8 items.
        assertEquals(R.drawable.class.getFields().length + R.dimen.class.getFields().length + 1, items.size());
        for (String[] item : items) {
            Object got = load(res, item[0], item[1]);
            // && binds tighter than ||, so a dimen must be positive and a string non-empty, while
            // any drawable passes.
            assertTrue(item[0] + "/" + item[1], got instanceof Drawable
                    || got instanceof Float && (Float) got > 0
                    || got instanceof String && !((String) got).isEmpty());
        }
    }

    @Test
    public void allAppsButtonShowsThePressedIconWhenPressed() throws Exception {
        Drawable button = open().getDrawable(R.drawable.lg_dockmenu_all_apps_button_icon, null);
        // getCurrent returns the child the state list chose, and the shadow reports which resource
        // id that child was created from.
        button.setState(new int[] {android.R.attr.state_pressed});
        assertEquals(R.drawable.lg_dockmenu_ic_allapps_pressed, shadowOf(button.getCurrent()).getCreatedFromResId());
        // An empty state selects the default child; the state stays set on the drawable, so it
        // must be reset before the second check.
        button.setState(new int[0]);
        assertEquals(R.drawable.lg_dockmenu_ic_allapps, shadowOf(button.getCurrent()).getCreatedFromResId());
    }
}
