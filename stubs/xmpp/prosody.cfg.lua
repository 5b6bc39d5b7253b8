-- The chat server of the program's message link (README "stubs/"): Debian's prosody, on the
-- loopback address only. Whoever starts it (tests, stubs/xmpp/start) sets:
--   GOLO_XMPP_DIR     folder for its data (accounts, offline messages), pid and log
--   GOLO_XMPP_PORT    client port
--   GOLO_XMPP_DOMAIN  the domain of the login reply's xmpp block; groups live on grouptalk.<domain>
run_as_root = true
pidfile = ENV_GOLO_XMPP_DIR .. "/prosody.pid"
data_path = ENV_GOLO_XMPP_DIR
log = { info = ENV_GOLO_XMPP_DIR .. "/prosody.log" }
certificates = ENV_GOLO_XMPP_DIR

interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_GOLO_XMPP_PORT) }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
modules_enabled = { "roster", "saslauth", "disco", "ping" }
modules_disabled = { "s2s", "s2s_auth_certs", "tls" }
http_ports = { }
https_ports = { }

VirtualHost(ENV_GOLO_XMPP_DOMAIN)

Component("grouptalk." .. ENV_GOLO_XMPP_DOMAIN) "muc"
	restrict_room_creation = false
	muc_room_default_history_length = 0
