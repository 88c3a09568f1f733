/*
 * Wraps a DOM element and resolves the keys a template uses to navigate from it. "*" and plain
 * names pick child elements, "**" picks all descendants, "@name" and "@*" pick attributes, and
 * "@@" keys give serialized markup or neighbouring elements. Namespace handling relies on the
 * current RenderEnvironment's template: its R value and prefix lookups map between document URIs
 * and template prefixes. The text value joins the direct text children and is refused when child
 * elements exist.
 */
package app.xpath;

import app.ui.lambdas.TextConcat;

import app.barcode.SdkHelpers;

import app.core.RenderEnvironment;
import app.model.ModelException;
import app.model.ModelValue;
import app.model.ScalarValue;
import app.model.StringValue;
import app.model.ValueList;
import app.model.ValueSequence;

import freemarker.template.Template;

import java.util.Collections;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ElementNode extends DomNode implements ScalarValue {

    public ElementNode(Node node) {
        super(node);
    }

    /**
     * Decides whether a sibling counts when stepping to the previous or next element. Text and
     * CDATA count only if they hold a character other than space, tab, CR or LF, and null content
     * counts as blank. Comments and processing instructions never count, and every other node type
     * does.
     */
    public static boolean isSignificantNode(Node node) throws ModelException {
        if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
            String text = node.getTextContent();
            if (text == null) {
                return false;
            }
            for (int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (c != ' ' && c != '\t' && !(c == '\r' | c == '\n')) {
                    return true;
                }
            }

            return false;
        } else if (node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE
                || node.getNodeType() == Node.COMMENT_NODE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final ModelValue select(String qualifiedName) throws ModelException {
        if (qualifiedName.equals("*")) {
            ValueList nodes = (ValueList) new NodeSequence(this);

            // Unlike a plain name lookup, "*" always returns a sequence, even for exactly one
            // child element. Text, comment and other non-element children are dropped.
            ValueSequence seq = (ValueSequence) getChildNodes();
            int size = ((ValueList) seq).items.size();
            for (int i = 0; i < size; ++i) {
                DomNode nd = (DomNode) ((ValueList) seq).get(i);
                if (nd.domNode.getNodeType() == Node.ELEMENT_NODE) {
                    nodes.add(nd);
                }
            }
            return (ModelValue) nodes;
        }

        if (qualifiedName.equals("**")) {
            return new NodeSequence((NodeList)
                    ((Element) domNode).getElementsByTagName("*"), this);
        }

        if (qualifiedName.startsWith("@")) {
            if (qualifiedName.startsWith("@@")) {
                if (qualifiedName.equals(SpecialKey.ATTRIBUTES.getKey())) {
                    return new NodeSequence((NamedNodeMap)
                            ((Element) domNode).getAttributes(), this);
                } else if (qualifiedName.equals(SpecialKey.START_TAG.getKey())) {
                    // The start tag is assembled in this order: '<', qualified name, the
                    // serializer's namespaceDeclarations, attributes, '>'. namespaceDeclarations
                    // is read only after appendQualifiedName has run on the same serializer.
                    DeleteAllBadgesContinuation xmlSerializer = new DeleteAllBadgesContinuation(domNode);

                    StringBuilder buf = new StringBuilder();
                    buf.append('<');

                    xmlSerializer.appendQualifiedName((Element) domNode, buf);

                    buf.append(xmlSerializer.namespaceDeclarations);

                    xmlSerializer.appendAttributes(((Element) domNode).getAttributes(), buf);

                    buf.append('>');

                    return new StringValue(buf.toString());
                } else if (qualifiedName.equals(SpecialKey.END_TAG.getKey())) {
                    // The end tag carries only the qualified name, with no namespace declarations
                    // or attributes.
                    DeleteAllBadgesContinuation xmlSerializer = new DeleteAllBadgesContinuation(domNode);
                    StringBuilder buf = new StringBuilder();

                    buf.append("</");

                    xmlSerializer.appendQualifiedName((Element) domNode, buf);

                    buf.append('>');

                    return new StringValue(buf.toString());
                } else if (qualifiedName.equals(SpecialKey.ATTRIBUTES_MARKUP.getKey())) {
                    DeleteAllBadgesContinuation xmlSerializer = new DeleteAllBadgesContinuation(domNode);

                    StringBuilder buf = new StringBuilder();
                    xmlSerializer.appendAttributes(((Element) domNode).getAttributes(), buf);

                    // Trimmed so the returned markup has no leading or trailing whitespace around
                    // the attribute list.
                    return new StringValue(buf.toString().trim());
                } else if (qualifiedName.equals(SpecialKey.PREVIOUS_SIBLING_ELEMENT.getKey())) {
                    Node node = domNode.getPreviousSibling();
                    // Blank text, comments and processing instructions are stepped over, and the
                    // first significant sibling decides the result. For example, in <a/> <!--c-->
                    // <b/> the next element of a is b. With non-blank text between them, the
                    // result is an empty sequence.
                    while (node != null && !isSignificantNode(node)) {
                        node = node.getPreviousSibling();
                    }
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        return DomNode.wrap(node);
                    } else {
                        return new NodeSequence(Collections.EMPTY_LIST);
                    }
                } else if (qualifiedName.equals(SpecialKey.NEXT_SIBLING_ELEMENT.getKey())) {
                    Node node = domNode.getNextSibling();
                    while (node != null && !isSignificantNode(node)) {
                        node = node.getNextSibling();
                    }
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        return DomNode.wrap(node);
                    } else {
                        return new NodeSequence(Collections.EMPTY_LIST);
                    }
                }

                return super.select(qualifiedName);
            }

            if (NodeNames.isXmlName(1, qualifiedName)) {
                String attrQName = qualifiedName.substring(1);
                // The name is first tried exactly as written, prefix included, against the
                // attributes' node names.
                Attr result = ((Element) domNode).getAttributeNode(attrQName);

                if (result == null) {
                    // Only when that fails and the key has a non-empty prefix is the prefix turned
                    // into a URI. "D" maps to the template's R, any other prefix goes through
                    // b0.get, and an unknown prefix leaves the result null.
                    int nsPrefixEnd = attrQName.indexOf(':');
                    if (nsPrefixEnd > 0) {
                        String prefix
                                = attrQName.substring(0, nsPrefixEnd);
                        String namespaceUri = null;

                        if (prefix.equals("D")) {
                            namespaceUri = RenderEnvironment.current().templateContext.getTemplate().R;
                        } else {
                            RenderEnvironment templateLanguageEnvironment = RenderEnvironment.current();
                            Template ns = templateLanguageEnvironment.templateContext.getTemplate();
                            if (prefix.equals("")) {
                                namespaceUri = ns.R;
                                if (namespaceUri == null) {
                                    namespaceUri = "";
                                }
                            } else {
                                namespaceUri = (String) ns.b0.get(prefix);
                            }
                        }

                        String localPart = attrQName.substring(nsPrefixEnd + 1);
                        if (namespaceUri != null) {
                            // Example: for "@D:lang", when R equals the URI the document binds to
                            // prefix x, the lookup by URI and local name "lang" finds x:lang.
                            result = ((Element) domNode).getAttributeNodeNS(namespaceUri, localPart);
                        }
                    }
                }

                // A missing attribute yields an empty sequence tied to this element, never null.
                if (result == null) {
                    return new NodeSequence(this);
                }

                return DomNode.wrap(result);
            } else if (qualifiedName.equals("@*")) {
                return new NodeSequence((NamedNodeMap)
                        ((Element) domNode).getAttributes(), this);
            } else {
                return super.select(qualifiedName);
            }
        }

        if (NodeNames.isXmlName(0, qualifiedName)) {
            NodeSequence children = (NodeSequence) getChildNodes();

            ValueList selectedChildren = new NodeSequence(children.contextNode);

            int numChildren = children.items.size();

            if (numChildren != 0) {
                RenderEnvironment templateLanguageEnvironment = RenderEnvironment.current();
                for (int i = 0; i < numChildren; i++) {
                    DomNode nd = (DomNode) children.get(i);
                    if (!(nd instanceof ElementNode)) {
                        continue;
                    }
                    ElementNode el = (ElementNode) nd;
                    if (NodeNames.matchesQualifiedName(qualifiedName, el.getNodeName(),
                            el.getNodeNamespace(), templateLanguageEnvironment)) {
                        selectedChildren.add(nd);
                    }
                }
            }

            // Matches are unwrapped only when there is exactly one. Two <item> children give a
            // two-item sequence, one gives the ElementNode itself, and none gives an empty
            // sequence.
            return (selectedChildren.items.size() != 1
                    ? (ModelValue) selectedChildren
                    : (ModelValue) selectedChildren.get(0));
        }

        return super.select(qualifiedName);
    }

    @Override
    public final String getQualifiedName() {
        String nsuri = getNodeNamespace();
        String nodeName = getNodeName();

        if (nsuri == null || nsuri.length() == 0) {
            return nodeName;
        }

        String prefix = null;
        RenderEnvironment templateLanguageEnvironment = RenderEnvironment.current();

        String defaultns = templateLanguageEnvironment.templateContext.getTemplate().R;
        // Elements in R's namespace get an empty prefix and so a bare name, whereas AttrNode
        // writes "D:" for attributes in that namespace. Other URIs take their prefix from o0, and
        // a null prefix makes the whole result null.
        if (defaultns != null && defaultns.equals(nsuri)) {
            prefix = "";
        } else {
            prefix = templateLanguageEnvironment.templateContext.getTemplate().o0(nsuri);
        }

        if (prefix == null) {
            return null;
        } else {
            if (prefix.length() > 0) {
                prefix = prefix.concat(":");
            }
            return TextConcat.concat(prefix, nodeName);
        }
    }

    @Override
    public final String getAsString() throws ModelException {
        Element el = (Element) domNode;
        String str = "";

        NodeList l = el.getChildNodes();

        // Only direct children are read. Text and CDATA values are appended in order, while
        // comments, processing instructions and other node types are ignored. Any child element
        // aborts with a ModelException naming both elements. Example: <a>x<!--c-->y</a> gives
        // "xy", while <a>x<b/></a> throws.
        for (int i = 0; i < l.getLength(); i++) {
            Node nd = l.item(i);
            short nt = nd.getNodeType();

            if (nt == Node.ELEMENT_NODE) {
                String errorDesc = "";
                errorDesc = "Only elements with no child elements can "
                        + "be processed as text.\n"
                        + "This element with name \"" + el.getNodeName()
                        + "\" has a child element named: "
                        + nd.getNodeName();
                throw new ModelException(errorDesc, null, null);
            } else if (nt == Node.TEXT_NODE || nt == Node.CDATA_SECTION_NODE) {
                str = SdkHelpers.newBuilder(str).append(nd.getNodeValue()).toString();
            }
        }
        return str;
    }

    @Override
    public final String getNodeName() {
        String localName = ((Element) domNode).getLocalName();
        // Falls back to getNodeName for DOMs built without namespace awareness, where getLocalName
        // returns null.
        return (localName == null || localName.equals("")
                ? ((Element) domNode).getNodeName()
                : localName);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
