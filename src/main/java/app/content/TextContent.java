/*
 * Holds a text payload with a separately supplied length and info object and adapts them to
 * ContentBase. getSize reports the stored length as given, without measuring the text; toBody
 * parses the text through BodyFactory; getSource returns the info.
 */
package app.content;

import app.util.BodyFactory;

import body.ContentBase;
import body.ContentBody;

import info.ContentInfo;
import info.ContentInfoSource;

import logger.Logger2;

public final class TextContent extends ContentBase {
    public final String text;
    public final long length;
    public final ContentInfo info;

    public TextContent(String text, long length, ContentInfo info) {
        this.text = text;
        this.length = length;
        this.info = info;
    }

    @Override // body.ContentBase
    public final long getSize() {
        return this.length;
    }

    @Override // body.ContentBase
    public final ContentBody toBody() {
        String str = this.text;
        if (str != null) {
            Logger2 logger = ContentBody.logger;
            return BodyFactory.parse(str);
        }
        // A null text yields a null body rather than a parse attempt.
        return null;
    }

    @Override // body.ContentBase
    public final ContentInfoSource getSource() {
        return this.info;
    }
}
