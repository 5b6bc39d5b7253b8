package standin.web;

import java.util.ArrayList;

/**
 * Part of the stand-in web server (README "stubs/"): the connector registration. Activating a
 * connector is a licence check, so this stand-in always refuses it: it knows no sold connector
 * (code 650, no sales record). The registration times it answers are therefore always none.
 */
public class ConnectorService {
    public static final int NO_SALES_RECORD = 650, INVALID = 401;

    ConnectorService(WebServer server) {
        server.action("connector.register_product", call -> call.param("serialNo") == null || call.param("verifyCode") == null
                ? Json.error(INVALID, "serial number and verify code needed")
                : Json.error(NO_SALES_RECORD, "no sales record of this serial number"));
        server.action("connector.register_time",
                call -> Json.of(Json.obj("code", 0, "productsRegDateDTOs", new ArrayList<Object>())));
    }
}
