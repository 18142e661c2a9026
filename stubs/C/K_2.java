// Stand-in for Compose's PagerState: only the members this program calls.
package C;

public class K_2 {
    /** The page a programmatic scroll goes to. */
    public final IntState s = new IntState();
    private final int pageCount;
    private final int pageSizeWithSpacing;
    private final int currentPage;

    public K_2(int pageCount, int pageSizeWithSpacing, int currentPage) {
        this.pageCount = pageCount;
        this.pageSizeWithSpacing = pageSizeWithSpacing;
        this.currentPage = currentPage;
    }

    public int o() {
        return pageSizeWithSpacing;
    }

    public int k() {
        return currentPage;
    }

    /** The page kept within the first and the last page. */
    public int j(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /** Stand-in for Compose's MutableIntState: h sets the value. */
    public static final class IntState {
        public int value;

        public void h(int value) {
            this.value = value;
        }
    }
}
