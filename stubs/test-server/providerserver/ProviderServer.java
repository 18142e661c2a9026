// Stand-in for an OpenAI-style provider server (test class path only): answers chat completions, image
// generations, audio speech and audio transcriptions from what each request sends.
package providerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderServer {
    private final HttpServer server;
    private final String apiKey;

    private ProviderServer(HttpServer server, String apiKey) {
        this.server = server;
        this.apiKey = apiKey;
    }

    /** Starts a server on 127.0.0.1 at a free port, taking requests that carry apiKey. */
    public static ProviderServer start(String apiKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ProviderServer providerServer = new ProviderServer(server, apiKey);
        server.createContext("/v1/", providerServer::handle);
        server.start();
        return providerServer;
    }

    /** The API root to put in a provider instance's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] reply;
        try {
            if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                reply = error("Incorrect API key provided.");
            } else if (path.equals("/v1/chat/completions")) {
                reply = chat(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/v1/images/generations")) {
                reply = images(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/v1/audio/speech")) {
                reply = speech(new JSONObject(new String(body, StandardCharsets.UTF_8)).getString("input"));
                type = "audio/wav";
            } else if (path.equals("/v1/audio/transcriptions")) {
                reply = transcription(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            } else {
                status = 404;
                reply = error("Unknown endpoint " + path + ".");
            }
        } catch (JSONException e) {
            status = 400;
            reply = error(e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] error(String message) {
        return ("{\"error\":{\"message\":" + JSONObject.quote(message) + "}}").getBytes(StandardCharsets.UTF_8);
    }

    /** Answers the last user message by quoting it. */
    private static byte[] chat(JSONObject request) throws JSONException {
        JSONArray messages = request.getJSONArray("messages");
        String said = "";
        for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).getString("role").equals("user")) {
                said = messages.getJSONObject(i).getString("content");
            }
        }
        // Replies by quoting the last user message after a fixed prefix, whereas the OpenAI API
        // generates the reply with the requested model. The model and any other settings in the
        // request are ignored here.
        JSONObject message = new JSONObject().put("role", "assistant").put("content", "Hello! You said: " + said);
        return new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("message", message)))
                .toString().getBytes(StandardCharsets.UTF_8);
    }

    /** n small PNGs whose pixels are coloured from the prompt. */
    private static byte[] images(JSONObject request) throws JSONException, IOException {
        String prompt = request.getString("prompt");
        JSONArray data = new JSONArray();
        for (int i = 0; i < request.optInt("n", 1); i++) {
            // Each image is a 16x16 picture coloured from the prompt's hash, ignoring size and
            // model, whereas the OpenAI API returns an image generated from the prompt.
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int pixel = 0; pixel < 256; pixel++) {
                image.setRGB(pixel % 16, pixel / 16, (prompt.hashCode() + i) * (pixel + 1) & 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            data.put(new JSONObject().put("b64_json", Base64.getEncoder().encodeToString(png.toByteArray())).put("revised_prompt", prompt));
        }
        return new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A WAV clip (8-bit mono, 8 kHz) whose samples are the text's bytes, so a transcription reads it back. */
    private static byte[] speech(String text) {
        // The clip is always a WAV whose samples are the text's own bytes, ignoring voice, model
        // and response_format, whereas the OpenAI API synthesizes speech and defaults to MP3.
        byte[] samples = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length).put(samples);
        return wav.array();
    }

    /** Reads the uploaded file back: a clip from speech() gives its text, any other file is read as text. */
    private static byte[] transcription(byte[] body, String contentType) throws JSONException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String form = new String(body, StandardCharsets.ISO_8859_1);
        int start = form.indexOf("\r\n\r\n", form.indexOf("name=\"file\"")) + 4;
        byte[] audio = form.substring(start, form.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
        // Reads the text back from the uploaded bytes, skipping the 44-byte header of a RIFF
        // upload, whereas the OpenAI API recognizes the speech in the audio.
        int offset = form.startsWith("RIFF", start) ? 44 : 0;
        String text = new String(audio, offset, audio.length - offset, StandardCharsets.UTF_8).trim();
        return new JSONObject().put("text", text).toString().getBytes(StandardCharsets.UTF_8);
    }
}
