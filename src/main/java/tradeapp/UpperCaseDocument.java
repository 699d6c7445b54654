package tradeapp;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

// Will ensure that every character inserted into the document is an uppercase character
final class UpperCaseDocument extends PlainDocument {

    // this method will automatically get called to insert characters into the model
    public final void insertString(int offset, String str, AttributeSet attribs) throws BadLocationException {
        // a null string inserts nothing
        if(str == null) return;

        // copy the characters of the string into an array
        char[] charArray = str.toCharArray();

        // this loop will iterate through the char array and make each character uppercase
        int i = 0;
        // Converting one char at a time keeps the length equal to str's length. String.toUpperCase
        // can lengthen text, turning "ß" into "SS". For example, "abc" becomes "ABC".
        for(; i < charArray.length; i++) charArray[i] = Character.toUpperCase(charArray[i]);
        // insert the uppercase string into the model with the given attributes
        super.insertString(offset, new String(charArray), attribs);
    }
}
