/*
 * Reads the pinned resource table in src/main/res/values/public.xml. For each drawable or string
 * entry, it checks that the static field of that name holds the id and that the runtime resource
 * with that id has the same entry name and type. The final checks guard against a pattern that
 * matches almost nothing, and tie one pinned id to its generated R constant.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numbers in DrawableRes and StringIds are the ids of the resources they name, as aapt built them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedIdsTest {

    @Test
    public void everyPinnedIdIsTheConstantAndNamesItsResource() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8");
        // Only entries whose attributes appear in exactly this order, type then name then id, with
        // a lowercase hex id, match; any other entry is skipped without failing.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x([0-9a-f]+)\"").matcher(xml);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            // Parsing as a long and then narrowing to int keeps a hex id with its top bit set from
            // throwing, as Integer.parseInt would.
            int id = (int) Long.parseLong(m.group(3), 16);
            // Any type other than drawable is looked up on StringIds, so a pinned entry of some
            // third type fails at getField.
            Class<?> holder = type.equals("drawable") ? DrawableRes.class : StringIds.class;
            // getInt(null) reads a static field; a name with no field throws NoSuchFieldException
            // and fails the test.
            assertEquals(name, holder.getField(name).getInt(null), id);
            assertEquals(name, res.getResourceEntryName(id));
            assertEquals(name, type, res.getResourceTypeName(id));
            count++;
        }
        // A lower bound on the matches fails the test if the pattern stops matching most of the
        // table, which the loop alone would let pass.
        assertTrue(count > 400);
        assertEquals(StringIds.directory, photoinphoto.pipcamera.blurphoto.R.string.directory);
        assertTrue(res.getDrawable(DrawableRes.collage_15_9, null) != null);
    }
}
