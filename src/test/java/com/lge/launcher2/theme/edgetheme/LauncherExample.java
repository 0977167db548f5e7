/*
 * Acts as a host launcher over the theme package. It resolves the package's Resources by name,
 * reads the xml/theme_resources map into {type, name} pairs, then looks up and loads each pair and
 * prints what came back. The map and load helpers are static so ThemeTest can use the same parsing
 * and lookup through a static import. No state is kept between calls, because each call fetches
 * the PackageManager from the Robolectric application again.
 */
package com.lge.launcher2.theme.edgetheme;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Stands in for the launcher, the host: it opens the theme by its name and loads what the theme's map names. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    static final String THEME = "com.lge.launcher2.theme.edgetheme";

    static PackageManager packageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    static Resources open() throws Exception {
        return packageManager().getResourcesForApplication(THEME);
    }

    /** The elements of xml/theme_resources, each as {type, name}. */
    static List<String[]> map(Resources res) throws Exception {
        List<String[]> items = new ArrayList<>();
        XmlResourceParser parser = res.getXml(res.getIdentifier("theme_resources", "xml", THEME));
        // Reads events until END_DOCUMENT. A depth above 1 skips the root element, so only its
        // children count: a root holding one drawable element named x yields the single item
        // {"drawable", "x"}.
        for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
            if (event == XmlPullParser.START_TAG && parser.getDepth() > 1) {
                // An element without a name attribute gives a null name, which load then looks up.
                items.add(new String[] {parser.getName(), parser.getAttributeValue(null, "name")});
            }
        }
        return items;
    }

    /** Looks a resource up by its type and name and loads it. */
    static Object load(Resources res, String type, String name) {
        // getIdentifier returns 0 for an unknown type or name, and the getters below then cannot
        // return a value.
        int id = res.getIdentifier(name, type, THEME);
        switch (type) {
            case "drawable": return res.getDrawable(id, null);
            // The dimension is scaled by the display metrics and comes back as a boxed Float.
            case "dimen": return res.getDimension(id);
            case "string": return res.getString(id);
            // Any type other than these three is rejected, so the map may only name drawables,
            // dimens and strings.
            default: throw new IllegalArgumentException(type);
        }
    }

    @Test
    public void run() throws Exception {
        ApplicationInfo app = packageManager().getApplicationInfo(THEME, 0);
        Resources res = open();
        System.out.println("theme: " + packageManager().getApplicationLabel(app) + ", icon: " + res.getResourceName(app.icon));
        for (String[] item : map(res)) {
            Object got = load(res, item[0], item[1]);
            if (got instanceof Drawable) {
                // Prints the drawable's kind and intrinsic width, which is -1 when the drawable
                // has no intrinsic size.
                got = got.getClass().getSimpleName() + " " + ((Drawable) got).getIntrinsicWidth() + "px";
            }
            System.out.println(item[0] + "/" + item[1] + ": " + got);
        }
    }
}
