/*
 * Starts MainActivity under Robolectric and checks that the create entry, the work entry and the
 * banner show. It then clicks each entry and reads the intent it started from the activity's
 * shadow, checking that it names CreateCard and MyCards.
 */
package syleVia.bussinesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syleVia.bussinesscardmaker.savedwork.MyCards;

/** The home screen starts, and its two entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsBothEntriesAndOpensTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, home.create.getVisibility());
        assertEquals(View.VISIBLE, home.work.getVisibility());
        // isShown is true only if the banner and every ancestor are visible, so this checks that
        // the banner is placed on screen, not that an ad loaded.
        assertTrue(home.adView.isShown());

        home.create.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the intent from the work entry.
        assertEquals(CreateCard.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.work.performClick();
        assertEquals(MyCards.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
