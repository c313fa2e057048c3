/*
 * Plain value holder, set once by the constructor and never changed; the getters return the stored
 * strings as given, null included.
 */
package mobi.alvedor.babyship;

import java.io.Serializable;

/**
 * One cross promotion: the URL it opens and the text shown on its button. Serializable, as it
 * travels inside AppConfig.
 */
public class CrossPromo implements Serializable {
	
	private String url;
	private String text;
	
	public CrossPromo(String url, String text) {
		this.url = url;
		this.text = text;
	}
	
	public String getUrl(){
		return this.url;
	}
	
	public String getText(){
		return this.text;
	}
}
