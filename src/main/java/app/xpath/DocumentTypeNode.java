/*
 * Wraps a DOM document type node. Any property lookup on it fails with a ModelException, and its
 * name is "@document_type$" followed by the DOM node name, e.g. "@document_type$html".
 */
package app.xpath;

import app.model.ModelException;
import app.model.ModelValue;

import org.w3c.dom.Node;

public final class DocumentTypeNode extends DomNode {
    public DocumentTypeNode(Node node) {
        super(node);
    }

    @Override
    public final ModelValue select(String qualifiedName) throws ModelException {
        throw new ModelException("accessing properties of a DTD is not currently supported", null, null);
    }

    @Override
    public final String getNodeName() {
        return "@document_type" + '$' + domNode.getNodeName();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
