package tradeapp;

import javax.swing.JTextField;
import javax.swing.text.Document;

// text field whose text is always converted to upper case
public final class UpperCaseTextField extends JTextField {

    /**
     * The JTextField constructor calls createDefaultModel, so every constructor gets an
     * UpperCaseDocument.
     */
    public UpperCaseTextField() {

    }

    // the argument is ignored; the field is always created 10 columns wide
    public UpperCaseTextField(int columns) {
        // For example, new UpperCaseTextField(40) is still 10 columns wide.
        super(10);
    }

    // this method will be called to create the document model which the UpperCaseTextField will use
    protected final Document createDefaultModel() {
        return new UpperCaseDocument(); // return new instance of upper case document
    }
}
