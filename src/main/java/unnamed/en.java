/*
 * Accumulates element entries for a named descriptor. a checks the name against the set c and,
 * when it is new, appends the name, its f91 descriptor, the shared j30.a value and false to four
 * lists. This keeps the lists index-aligned, so position i in each describes the same element. A
 * repeated name throws IllegalArgumentException naming the builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class en {
    public final String a;
    public final ArrayList b;
    public final HashSet c;
    public final ArrayList d;
    public final ArrayList e;
    public final ArrayList f;

    public en(String serialName) {
        oi0.r(serialName, "serialName");
        this.a = serialName;
        this.b = new ArrayList();
        this.c = new HashSet();
        this.d = new ArrayList();
        this.e = new ArrayList();
        this.f = new ArrayList();
    }

    public static void a(en serialDescriptorBuilder, String str, f91 elementDescriptor) {
        j30 annotations = j30.a;
        // getClass() throws NullPointerException on a null builder before anything is added.
        serialDescriptorBuilder.getClass();
        oi0.r(elementDescriptor, "descriptor");
        if (serialDescriptorBuilder.c.add(str)) {
            serialDescriptorBuilder.b.add(str);
            serialDescriptorBuilder.d.add(elementDescriptor);
            serialDescriptorBuilder.e.add(annotations);
            serialDescriptorBuilder.f.add(false);
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + str + "' is already registered in " + serialDescriptorBuilder.a).toString());
    }
}
