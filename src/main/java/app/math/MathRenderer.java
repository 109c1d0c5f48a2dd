/*
 * Flexmark HTML renderer for MathNode. It registers one handler that wraps the node's rendered
 * children in a span with class math, using \( and \) for inline math and $$ on both sides
 * otherwise.
 */
package app.math;

import java.util.HashSet;
import java.util.Set;

import markdown.MathNode;

import com.vladsch.flexmark.html.CustomNodeRenderer;
import com.vladsch.flexmark.html.HtmlWriter;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;

public class MathRenderer implements NodeRenderer {
    /**
     * The options holder is not used.
     */
    public MathRenderer(com.vladsch.flexmark.util.data.DataHolder context) {}

    @Override
    public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
        Set<NodeRenderingHandler<?>> creators = new HashSet<>();
        creators.add(
                new NodeRenderingHandler<MathNode>(MathNode.class, new CustomNodeRenderer<MathNode>() {
                    @Override
                    public void render(MathNode math, NodeRendererContext context, HtmlWriter html) {
                        renderMath(math, context, html);
                    }
                }));
        return creators;
    }

    private void renderMath(MathNode math, NodeRendererContext context, HtmlWriter html) {
        html.withAttr().attr("class", "math").tag("span");

        if (math.isInline()) {
            html.append("\\(");
        } else {
            html.append("$$");
        }

        // Example: "$a+b$" renders as <span class="math">\(a+b\)</span>, and "$$a+b$$" renders as
        // the same span with $$a+b$$ inside.
        context.renderChildren(math);

        if (math.isInline()) {
            html.append("\\)");
        } else {
            html.append("$$");
        }

        html.tag("/span");
    }
}
