// Stand-in for Compose's stringResource: reads the string from the Context the composer holds.
package ui;

public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, e0.s_2 composer) {
        return composer.context.getString(id);
    }
}
