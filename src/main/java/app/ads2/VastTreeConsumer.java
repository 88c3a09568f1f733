/*
 * Passes each string it accepts, together with a parser and lists captured at construction, to
 * either ArrayXmlClassParser.b or VastTreeParser.a. The constructor used fixes type: the one
 * taking an ArrayXmlClassParser first sets 0, and the one taking three lists sets 1. holder means
 * something different for each type, so accept casts it to match.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;

public final class VastTreeConsumer implements Consumer {

    // Selects the action performed by accept.
    public final int type;

    /**
     * Holds an ArrayXmlClassParser when type is 0 and an ArrayList when type is 1.
     */
    public final Object holder;

    public final RegistryXmlParser parser;

    public final ArrayList firstList;

    public final ArrayList secondList;

    public VastTreeConsumer(ArrayXmlClassParser arrayXmlClassParser, RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2) {
        this.type = 0;
        this.holder = arrayXmlClassParser;
        this.parser = registryXmlParser;
        this.firstList = arrayList;
        this.secondList = arrayList2;
    }

    @Override
    public final void accept(Object obj) {
        switch(this.type) {
            case 0: {
                ArrayXmlClassParser.b((ArrayXmlClassParser) this.holder, this.parser, this.firstList, this.secondList, (String) obj);
                return;
            }
            default: {
                // For type 1, holder is the third list, and it is passed last before the string.
                ArrayList arrayList2 = (ArrayList) this.holder;
                VastTreeParser.a(this.parser, this.firstList, this.secondList, arrayList2, (String) obj);
            }
        }
    }

    /**
     * Java picks this constructor over the other when the first argument is a RegistryXmlParser,
     * and it stores type 1.
     */
    public VastTreeConsumer(RegistryXmlParser registryXmlParser, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        this.type = 1;
        this.parser = registryXmlParser;
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.holder = arrayList3;
    }
}
