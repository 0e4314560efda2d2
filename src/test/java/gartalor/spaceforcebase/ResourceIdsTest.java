/*
 * Pairs each static int id in the nested type classes of two committed R classes with the
 * same-named field of the generated gartalor.spaceforces.R, and checks that both hold the same
 * value and that the resource table maps the id back to the field's name and type. Types and
 * fields the generated R lacks are skipped uncounted. The total checked must pass 500.
 */
package gartalor.spaceforcebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every id of the committed R classes whose resource the project ships keeps its committed value
 * in the generated gartalor.spaceforces.R, and names a resource of the same type and name in the
 * real resource table.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsResolveToTheSameResources() throws Exception {
        int checked = check(gartalor.spaceforcebase.R.class) + check(gartalor.spacebase.R.class);
        // If every lookup were skipped the loops would pass on zero checks; the threshold makes
        // that case fail.
        assertTrue("only " + checked + " ids checked", checked > 500);
    }

    private static int check(Class<?> committedR) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : committedR.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            // styleable's int fields are attribute indices into arrays, not resource ids, so the
            // name and type lookups below would not hold for them.
            if (typeName.equals("styleable")) {
                continue;
            }
            Class<?> generated;
            try {
                // The nested class is named in binary form, e.g. gartalor.spaceforces.R$drawable
                // for the drawable type.
                generated = Class.forName("gartalor.spaceforces.R$" + typeName);
            } catch (ClassNotFoundException notShipped) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                // int[] arrays and instance fields carry no single id and are passed over.
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Field shipped;
                try {
                    shipped = generated.getField(field.getName());
                } catch (NoSuchFieldException notShipped) {
                    // A name absent from the generated R is a resource the project doesn't ship;
                    // it is skipped and not counted.
                    continue;
                }
                String what = committedR.getName() + "." + typeName + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(what, id, shipped.getInt(null));
                // Equal values alone could both point at the wrong entry; the real table must give
                // back the same name and type.
                assertEquals(what, field.getName(), res.getResourceEntryName(id));
                assertEquals(what, typeName, res.getResourceTypeName(id));
                checked++;
            }
        }
        return checked;
    }
}
