/*
 * Presents a DOM attribute as a scalar node in the template model. Its string is the attribute
 * value and its plain name is the local name. Its qualified name is rebuilt from a prefix the
 * current template provides, not the prefix written in the document.
 */
package app.xpath;

import app.core.RenderEnvironment;
import app.model.ScalarValue;
import app.ui.lambdas.ComposeUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public final class AttrNode extends DomNode implements ScalarValue {
    public AttrNode(Node node) {
        super(node);
    }

    @Override
    public final String getQualifiedName() {
        Node node = (Node) domNode;

        String namespaceURIOrNull = node.getNamespaceURI();

        // Attributes without a namespace keep the name as written in the document; for example,
        // id="x" gives "id".
        if ((namespaceURIOrNull == null) || namespaceURIOrNull.equals("")) {
            return node.getNodeName();
        }

        String prefix = null;
        RenderEnvironment templateLanguageEnvironment = RenderEnvironment.current();

        if (namespaceURIOrNull.equals(templateLanguageEnvironment.templateContext.getTemplate().R)) {
            // "D" stands for the template's default namespace
            prefix = "D";
        } else {
            prefix = templateLanguageEnvironment.templateContext.getTemplate().o0(namespaceURIOrNull);
        }

        // When o0 returns null, the whole qualified name is null rather than falling back to the
        // document's prefix. Otherwise the result is prefix, colon and local name, e.g. "D:lang"
        // for an attribute lang whose URI equals R.
        if (prefix == null) {
            return null;
        } else {
            return ComposeUtils.builderOf(prefix, ":")
                    .append(node.getLocalName())
                    .toString();
        }
    }

    @Override
    public final String getAsString() {
        String value = ((Attr) domNode).getValue();
        return value;
    }

    @Override
    public final String getNodeName() {
        Node node = (Node) domNode;
        String localName = node.getLocalName();

        if ((localName == null) || localName.equals("")) {
            return node.getNodeName();
        }

        return localName;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
