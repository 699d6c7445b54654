/*
 * Holds report settings as package-visible strings assigned once in the constructor, which also
 * rejects a header that cannot be parsed as a float.
 */
package tradeapp;

public final class ReportConfig {
	String title;
	String header; 
	String footer; 
	String path; 
	String format;
	String locale;
	
	public ReportConfig(
			String id,
			  String title,
		   String header,
		   String footer,
		   String path,
		   String format,
		   String locale

		   )
	{
		this.title = title;
		this.header = header;
		this.footer = footer;
		this.path = path;
		this.format = format;
		this.locale = locale;
		// Fails with NumberFormatException if the header is not numeric
		new Float(header);
	}
}
