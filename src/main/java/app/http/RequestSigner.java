package app.http;

import android.util.Base64;

import app.promo.EventLogger;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.methods.HttpRequestBase;

public class RequestSigner {

	/**
	 * Sets JSON Accept and Content-Type headers plus an Authorization header holding the HMAC of
	 * data; if signing fails, the request is sent without Authorization.
	 */
	public static void signRequest(HttpRequestBase request, String data){
		request.setHeader("Accept", "application/json");	        
		
		try {
			String hmac =  computeHmac(data, "YOUR_HMAC_SECRET_KEY");
	        
	        EventLogger.logEvent("Authorization header set");
	        request.setHeader("Authorization", hmac);
		} catch (SignatureException e) {
			e.printStackTrace();
		}
		
        request.setHeader("Content-Type", "text/json");
        
	}
	
	 /**
	 * Generates an HMAC-SHA1 signature of the data, prefixed with the app token.
	 * @param data data to be signed
	 * @param key security key
	 * @return app token followed by the Base64 encoded signature
	 */
	public static String computeHmac(String data, String key) throws SignatureException {
		
		String result = null;
		try {
			// Both key and data use the platform default charset, so the signature depends on it.
			byte[] keyBytes = key.getBytes();
			SecretKeySpec signKey = new SecretKeySpec(keyBytes, "HmacSHA1");
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(signKey);
			byte[] rawHmac = mac.doFinal(data.getBytes());
			String appToken = "YOUR_APP_ID:";
			// NO_WRAP keeps the Base64 on one line, since header values cannot contain line
			// breaks.
			result = appToken + Base64.encodeToString(rawHmac, Base64.NO_WRAP);
		} 
		catch (Exception e) {
			throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
		}
		return result;
	}
}
