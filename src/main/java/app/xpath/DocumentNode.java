/*
 * Wraps a DOM Document as the root of the node tree and answers name lookups from there. "*" gives
 * the root element, and "**" gives every element in document order. A plain XML name gives the
 * root element only when it matches. Other keys go to DomNode.
 */
package app.xpath;

import app.core.RenderEnvironment;
import app.model.ModelException;
import app.model.ModelValue;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DocumentNode extends DomNode {
    public ElementNode documentElement;

    public DocumentNode(Node node) {
        super(node);
    }

    @Override
    public final ModelValue select(String qualifiedName) throws ModelException {
        if (qualifiedName.equals("*")) {
            // The wrapped root element is created on the first "*" lookup and reused afterwards.
            // The name-matching branch below wraps it again each time without caching.
            if (documentElement == null) {
                documentElement = (ElementNode)
                        DomNode.wrap(((Document) domNode).getDocumentElement());
            }
            return (ModelValue) documentElement;

        } else if (qualifiedName.equals("**")) {
            return new NodeSequence((NodeList)
                    ((Document) domNode).getElementsByTagName("*"), this);
        }

        if (NodeNames.isXmlName(0, qualifiedName)) {
            ElementNode documentElement = (ElementNode)
                    DomNode.wrap(((Document) domNode).getDocumentElement());
            RenderEnvironment templateLanguageEnvironment = RenderEnvironment.current();
            // Only the root is compared, with no descent. If the root is <config>, "config"
            // returns the root, while "item" returns an empty sequence even when <item> elements
            // exist below it.
            if (NodeNames.matchesQualifiedName(qualifiedName,
                    documentElement.getNodeName(),
                    documentElement.getNodeNamespace(),
                    templateLanguageEnvironment)) {
                return (ModelValue) documentElement;
            } else {
                return new NodeSequence(this);
            }
        }

        return super.select(qualifiedName);
    }

    @Override
    public final String getNodeName() {
        return "@document";
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
