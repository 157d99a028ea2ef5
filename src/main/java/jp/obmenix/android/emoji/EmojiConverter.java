/*
 * Turns plain text into HTML for display by escaping "<" and then replacing a fixed set of
 * emoticon strings with img tags whose src names an image. Each replaceAll works on the output of
 * the one before it, so the order decides which pattern wins where patterns overlap. The patterns
 * are regular expressions, which is why parentheses, "|", "*", "?" and "}" are escaped.
 */
package jp.obmenix.android.emoji;

public class EmojiConverter {
	/*
	 * Converts some special characters to html tags
	 */
	public static String convertEmoticonsToHtml(String in) {

		// A null input throws NullPointerException at the first replaceAll.
		String out = in;

		// Note: first character is converted to html character codes
		out = out.replaceAll("<", "&lt;");
		// These run after "<" is escaped, so patterns that contain "<" must match "&lt;", as
		// ":-&lt;" and "&lt;3" do.
		out = out.replaceAll(":poop:", "<img src=\"poop\"/>");
		out = out.replaceAll("\\(n\\)", "<img src=\"thumbsdown\"/>");
		out = out.replaceAll("\\(y\\)", "<img src=\"thumbsup\"/>");
		out = out.replaceAll("\\(finger\\)", "<img src=\"finger\"/>");
		// Longer forms run before their prefixes: ":))" before ":)", ":((" before ":(", ";))"
		// before ";)" and ":-ss" before ":-s". If the order were reversed, ":))" would become a
		// smile followed by a stray ")".
		out = out.replaceAll(":\\)\\)", "<img src='laugh'/>");
		out = out.replaceAll(":\\)", "<img src=\"smile\"/>");
		out = out.replaceAll(":\\|", "<img src=\"bored\"/>");
		out = out.replaceAll(":-\"", "<img src=\"whistling\"/>");
		out = out.replaceAll(":\\(\\(", "<img src=\"bawling\"/>");
		out = out.replaceAll(":\\(", "<img src=\"frown\"/>");
		out = out.replaceAll(";\\)\\)", "<img src=\"playful\"/>");
		out = out.replaceAll(";\\)", "<img src=\"wink\"/>");
		out = out.replaceAll(":\\\">", "<img src=\"shy\"/>");
		out = out.replaceAll(":\\*", "<img src=\"x3\"/>");
		out = out.replaceAll(":-\\*", "<img src=\"x3\"/>");
		out = out.replaceAll("=\\)\\)", "<img src=\"roflmao\"/>");
		out = out.replaceAll("B-\\)", "<img src=\"cool\"/>");
		out = out.replaceAll(":d", "<img src=\"biggrin\"/>");
		out = out.replaceAll(":D", "<img src=\"biggrin\"/>");
		out = out.replaceAll(":-ss", "<img src=\"nailbiting\"/>");
		out = out.replaceAll(":-s", "<img src=\"grumpy\"/>");
		out = out.replaceAll(":-S", "<img src=\"grumpy\"/>");
		out = out.replaceAll(":-o", "<img src=\"eek\"/>");
		out = out.replaceAll(":-O", "<img src=\"eek\"/>");
		out = out.replaceAll(":-\\?", "<img src=\"o_o\"/>");
		out = out.replaceAll(":-W", "<img src=\"meh\"/>");
		out = out.replaceAll(":-w", "<img src=\"meh\"/>");
		// This runs before ":P", so the longer form wins. A ">" that closes a tag made above
		// (after "/") is not part of it.
		out = out.replaceAll("(?<!/)\\>:P", "<img src=\"yuck\"/>");
		out = out.replaceAll("(?<!/)\\>:p", "<img src=\"yuck\"/>");
		out = out.replaceAll(":P", "<img src=\"tongue\"/>");
		out = out.replaceAll(":p", "<img src=\"tongue\"/>");
		out = out.replaceAll("=P~", "<img src=\"hungry\"/>");
		out = out.replaceAll("=p~", "<img src=\"hungry\"/>");
		out = out.replaceAll(":-B", "<img src=\"geek\"/>");
		out = out.replaceAll("8-\\}", "<img src=\"confused\"/>");
		out = out.replaceAll(":x", "<img src=\"inlove\"/>");
		out = out.replaceAll(":X", "<img src=\"inlove\"/>");
		out = out.replaceAll("x\\(", "<img src=\"banghead\"/>");
		out = out.replaceAll("X\\(", "<img src=\"banghead\"/>");
		out = out.replaceAll(":-&lt;", "<img src=\"frown\"/>");
		out = out.replaceAll(":-\\/", "<img src=\"unsure\"/>");
		out = out.replaceAll(":v", "<img src=\"wtf\"/>");
		out = out.replaceAll("&lt;3", "<img src=\"heart\"/>");
		out = out.replaceAll(":3", "<img src=\"curlylips\"/>");

		return out;
	}

}
