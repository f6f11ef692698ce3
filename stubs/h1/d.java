// Stub: a shrunk string helper; appends both parts to the builder and returns its text.
package h1;

public final class d {
    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
