// Stand-in for Compose Material's Text: the composer records the text; nothing is drawn.
package X;

import kotlin.jvm.functions.Function1;

public final class h6 {
    private h6() {
    }

    public static void b(String text, q0.r_2 modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, a1.P_2 style, e0.s_2 composer, int changed, int changed1, int defaults) {
        composer.texts.add(text);
    }
}
