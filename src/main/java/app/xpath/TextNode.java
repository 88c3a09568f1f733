/*
 * Wraps DOM character data as a scalar whose string is the node's raw data. Comments are named
 * "@comment" and every other character-data node "@text".
 */
package app.xpath;

import app.model.ScalarValue;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Comment;
import org.w3c.dom.Node;

public final class TextNode extends DomNode implements ScalarValue {
    public TextNode(Node node) {
        super(node);
    }

    @Override
    public final String getAsString() {
        String data = ((CharacterData) domNode).getData();
        return data;
    }

    @Override
    public final String getNodeName() {
        if (domNode instanceof Comment) {
            return "@comment";
        }

        return "@text";
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
