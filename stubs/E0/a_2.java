// Stub: shrunk API 29 helpers for android.text.PrecomputedText.Params.
package E0;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class a_2 {
    public static PrecomputedText.Params.Builder g(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params v(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
