package app.math;

import java.util.HashSet;
import java.util.Set;

import markdown.MathNode;

import ta.c_2;
import ta.g_2;

import ua.j_2;
import ua.k_2;
import ua.m_2;

public class MathRenderer implements j_2 {
    public MathRenderer(kb.a_2 context) {}

    @Override
    public Set<m_2<?>> a() {
        Set<m_2<?>> creators = new HashSet<>();
        creators.add(
                new m_2<MathNode>(MathNode.class, new c_2<MathNode>() {
                    @Override
                    public void b(MathNode math, k_2 visitor, g_2 html) {
                        renderMath(math, visitor, html);
                    }
                }));
        return creators;
    }

    /**
     * Output is a span with class "math" that wraps the children between delimiters for
     * client-side typesetting.
     */
    private void renderMath(MathNode math, k_2 visitor, g_2 html) {
        html.n0().n("class", "math").O("span");

        // Inline math is emitted as \( \) rather than single dollars, while display math keeps $$
        // on both sides.
        if (math.isInline()) {
            html.append("\\(");
        } else {
            html.append("$$");
        }

        // Children are rendered between the delimiters, so the open and close order must stay
        // around this call.
        visitor.j(math);

        if (math.isInline()) {
            html.append("\\)");
        } else {
            html.append("$$");
        }

        html.O("/span");
    }
}
