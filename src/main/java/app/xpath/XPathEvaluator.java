/*
 * Evaluates XPath with Jaxen over W3C DOM nodes and turns the results into model values. Compiled
 * expressions are cached by their text in a map obtained from cacheFactory. Each expression is
 * compiled once with the shared navigator and the namespace, function and variable contexts. One
 * result is wrapped by ModelWrapper.DEFAULT, and any other count becomes a NodeSequence linked
 * back to this evaluator.
 */
package app.xpath;

import app.common.AppInfo;
import app.model.ModelException;
import app.model.ModelValue;
import app.model.ModelWrapper;
import app.support.WrappedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jaxen.BaseXPath;
import org.jaxen.FunctionContext;
import org.jaxen.JaxenException;
import org.jaxen.NamespaceContext;
import org.jaxen.Navigator;
import org.jaxen.VariableContext;
import org.jaxen.XPathFunctionContext;
import org.jaxen.dom.DocumentNavigator;

public class XPathEvaluator implements XPathHandler {
    public static final AppInfo cacheFactory = new AppInfo() {
        @Override
        public final Object create() {
            return new HashMap();
        }
    };
    public static final ArrayList emptyNodes = new ArrayList();

    public XPathEvaluator() {}

    @Override
    public final ModelValue evaluate(Object context, String xpath) throws ModelException {
        try {
            Map cache = (Map) cacheFactory.get();
            BaseXPath xpathObj;
            // HashMap is not thread-safe, so lookup and insertion happen under the map's own lock.
            // Evaluation runs afterwards, outside that lock.
            synchronized (cache) {
                xpathObj = (BaseXPath) cache.get(xpath);
                if (xpathObj == null) {
                    xpathObj = new BaseXPath(xpath, navigator);
                    xpathObj.setNamespaceContext(namespaceContext);
                    xpathObj.setFunctionContext(functionContext);
                    xpathObj.setVariableContext(variableContext);
                    cache.put(xpath, xpathObj);
                }
            }
            // Jaxen takes a List as the starting node set, so a null context becomes an empty one.
            List results = xpathObj.selectNodes(context == null ? (Object) emptyNodes : context);
            if (results.size() != 1) {
                NodeSequence seq = new NodeSequence(results);
                seq.xpathSupport = this;
                return seq;
            } else {
                return ModelWrapper.DEFAULT.wrap(results.get(0));
            }
        } catch (WrappedException e) {
            // A wrapped ModelException is rethrown as is, so callers see the template error
            // itself. Any other cause leaves inside its wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof ModelException) {
                throw (ModelException) cause;
            }
            throw e;
        } catch (JaxenException e) {
            // Jaxen compile and evaluation errors are rethrown as a ModelException that carries
            // the JaxenException.
            throw new ModelException(null, e, null);
        }
    }

    public static final NamespaceContext namespaceContext = new NamespaceContext() {};


    public static final VariableContext variableContext = new VariableContext() {};

    /**
     * Jaxen's XPathFunctionContext supplies the standard XPath function library to every cached
     * expression.
     */
    public static final FunctionContext functionContext = new XPathFunctionContext() {};

    public static final Navigator navigator = new DocumentNavigator() {};
}
