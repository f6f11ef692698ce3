/*
 * Value object holding the inputs that shape text layout: a TextPaint, a text direction, a
 * line-break strategy and a hyphenation frequency. It can be built from those parts or copied out
 * of a platform PrecomputedText.Params. equals and hashCode compare the paint by its layout
 * attributes rather than by identity, so two distinct but identically configured paints match.
 * Locale handling switches between the locale list and the single locale depending on the API
 * level.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;
    
    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        // On Q and later a PrecomputedText.Params is built and then discarded; none of the stored
        // fields depend on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        	new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir).build();
        }
        this.paint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
        	return false;
            
        }
        TextLayoutParams other = (TextLayoutParams) o;
        if (this.breakStrategy != other.breakStrategy) {
        	return false;
            
        }
        if (this.hyphenationFrequency != other.hyphenationFrequency) {
        	return false;
            
        }
        // Float attributes are compared with !=, so values must match exactly; for example, 14.0
        // and 14.000001 count as different sizes.
        if (this.paint.getTextSize() != other.paint.getTextSize()) {
        	return false;
            
        }
        if (this.paint.getTextScaleX() != other.paint.getTextScaleX()) {
        	return false;
            
        }
        if (this.paint.getTextSkewX() != other.paint.getTextSkewX()) {
        	return false;
            
        }
        // TextUtils.equals treats two null font feature strings as equal, so paints without
        // feature settings still match.
        if (this.paint.getLetterSpacing() != other.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings())) {
        	return false;
            
        }
        if (this.paint.getFlags() != other.paint.getFlags() || this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight()) {
        	return false;
            
        }
        // On N and later the whole locale list is compared, so paints that share a primary locale
        // but differ in fallback locales are unequal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Objects.equals(other.paint.getTextLocales(), this.paint.getTextLocales())) {
            	return false;
                
            }
        }
        else if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
        	return false;
            
        }
        // A null typeface matches only another null; otherwise Typeface.equals decides.
        if (this.paint.getTypeface() == null) {
            if (other.paint.getTypeface() != null) {
            	return false;
                
            }
        }
        else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
        	return false;
            
        }
        // Direction heuristics are compared by reference, since the platform supplies them as
        // shared constants.
        return this.textDirection == other.textDirection;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same attributes that equals checks, minus the font feature settings. Leaving
        // a compared field out still gives equal objects equal hashes, at the cost of more
        // collisions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
        }
        return Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("textSize=" + this.paint.getTextSize());
        sb.append(", textScaleX=" + this.paint.getTextScaleX());
        sb.append(", textSkewX=" + this.paint.getTextSkewX());
        sb.append(", letterSpacing=" + this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sb.append(", textLocale=" + this.paint.getTextLocales());
        }
        else {
            sb.append(", textLocale=" + this.paint.getTextLocale());
        }
        sb.append(", typeface=" + this.paint.getTypeface());
        // Variation settings appear only in this text and not in equals or hashCode, so two params
        // can print differently yet compare equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Copies the four values out of an existing platform Params; unlike the other constructor, it
     * builds nothing.
     */
    public TextLayoutParams(final PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
