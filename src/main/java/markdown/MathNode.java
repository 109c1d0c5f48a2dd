package markdown;

import com.vladsch.flexmark.ast.DelimitedNodeImpl;
import com.vladsch.flexmark.util.sequence.BasedSequence;

/**
 * Math between dollar delimiters; inline for one dollar on each side, display math for two.
 */
public class MathNode extends DelimitedNodeImpl {
    /**
     * Set once when parsed; with no setter, a node never switches between inline and display.
     */
    private final boolean inline;

    public MathNode(BasedSequence openingMarker, BasedSequence text, BasedSequence closingMarker, boolean inline) {
        super(openingMarker, text, closingMarker);
        this.inline = inline;
    }

    public boolean isInline() {
        return inline;
    }
}
