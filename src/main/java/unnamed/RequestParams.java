package unnamed;

/**
 * A request or reply JSON object (json-simple), and the static writers of RequestEncoder.
 */
public class RequestParams extends RequestEncoder {
}
