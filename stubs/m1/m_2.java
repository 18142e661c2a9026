// Stand-in for Compose's LayoutDirection.
package m1;

public enum m_2 {
    Ltr, Rtl
}
