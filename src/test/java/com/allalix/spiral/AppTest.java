/*
 * Robolectric tests that load the app's resources and check three things: every generated resource
 * id maps back to its own name, the launcher activity starts with the app name as its title, and
 * the ad attribute and both listed themes resolve. All three tests read through the shared res
 * field.
 */
package com.allalix.spiral;

import static org.junit.Assert.*;

import android.content.res.Resources;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Obtained from the Robolectric test application, so it resolves against the app's merged
     * resources.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            for (Field f : type.getFields()) {
                String name = "com.allalix.spiral:" + type.getSimpleName() + "/" + f.getName();
                // Underscores become dots on both sides because style fields flatten dotted names,
                // e.g. Theme_IAPTheme must match style/Theme.IAPTheme.
                assertEquals(name.replace('_', '.'), res.getResourceName(f.getInt(null)).replace('_', '.'));
            }
        }
    }

    @Test
    public void launcherActivityStartsTitled() {
        assertEquals(res.getString(R.string.app_name), Robolectric.setupActivity(UnityPlayerActivity.class).getTitle().toString());
    }

    @Test
    public void adAttributesAndThemesResolve() {
        assertEquals("unit", res.obtainAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(),
                R.styleable.AdsAttrs).getString(R.styleable.AdsAttrs_adUnitId));
        for (int style : new int[] {R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme}) {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(style, true);
            // Defaulting to false makes a theme that leaves windowIsTranslucent unset fail.
            assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        }
    }
}
