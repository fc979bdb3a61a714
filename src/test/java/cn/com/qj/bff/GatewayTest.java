/*
 * Base for integration tests: boots the full application context with MockMvc and points
 * laser.gateway.url at a local gateway server that StubGateway.start runs.
 */
package cn.com.qj.bff;

import cn.com.qj.bff.stub.StubGateway;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The app's context against the stand-in gateway, started once for all tests on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class GatewayTest {

	private static HttpServer gateway;

	@DynamicPropertySource
	static void gatewayUrl(DynamicPropertyRegistry registry) throws IOException {
		// The static field means only the first context build starts a server and later test
		// classes reuse it, so records saved in one test stay visible to every other test in the
		// JVM.
		if (null == gateway) {
			gateway = StubGateway.start(0);
		}
		// Port 0 lets the system pick a free port, so the real port is read back from the bound
		// address.
		int port = gateway.getAddress().getPort();
		registry.add("laser.gateway.url", () -> "http://localhost:" + port + "/");
	}
}
