/*
 * Passes a gauge section's start, end, colour and width unchanged to the library's Section.
 */
package gauge;

import com.github.anastr.speedviewlib.components.Section;

/**
 * A coloured section of the BMI gauge, from startOffset to endOffset of the gauge's span (0..1).
 */
public final class SpeedSection extends Section {
    public SpeedSection(float startOffset, float endOffset, int color, float width) {
        // Offsets are fractions of the span: 0.25 to 0.5 covers its second quarter.
        super(startOffset, endOffset, color, width);
    }
}
