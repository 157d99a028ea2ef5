/*
 * Robolectric tests that send real signed GET requests through RequestSender and check what its
 * ResponseCallback receives: parsed JSON from both API hosts, over HTTP and over HTTPS, and null
 * for a reply that is not JSON.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    private JSONObject result;
    private boolean done;

    private void send(String url) throws Exception {
        // done is reset before each send, so a second call in the same test waits for its own
        // reply; the callback fills result, sets done, and Wait.until blocks until then.
        done = false;
        HttpGet request = new HttpGet(url);
        RequestSigner.signRequest(request, url);
        RequestSender.send(request, new ResponseCallback() {
            @Override
            public void onResult(JSONObject json) {
                result = json;
                done = true;
            }
        });
        Wait.until(() -> done);
    }

    @Test
    public void signedGetOfFirstPageReachesServerAndCallbackGetsParsedJson() throws Exception {
        send("http://api.photosite.example/api/method/photos.list2?page=1&sort=new&nsfw=false&includeVideo=true&hd=0");
        assertTrue(result.getBoolean("Success"));
        // The first page is expected to hold 20 photos.
        assertEquals(20, result.getJSONArray("Photos").length());
    }

    @Test
    public void httpsAndFailuresReachTheCallback() throws Exception {
        send("https://api.funsite.example/api/method/memes.list");
        assertTrue(result.getBoolean("Success"));
        // A reply that is not JSON gives null.
        send("http://api.photosite.example/photo/1");
        assertNull(result);
    }
}
