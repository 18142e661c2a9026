// Stand-in for Compose's DrawScope: its draw context (h0), its size (d, width and height packed as
// float bits) and dp to px (R).
package z0;

import androidx.compose.ui.graphics.drawscope.DrawContext;

public interface d_2 {
    DrawContext h0();

    long d();

    float R(float dp);
}
