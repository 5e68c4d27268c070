package ca.galtevik.sahr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraftforge.client.ClientCommandHandler;

class CommandTest extends HostTest {
	
	@Test
	void theCommandsLineAnswersInThePlayersChat() {
		assertEquals(1, ClientCommandHandler.instance.func_71556_a(player, "/"));
		assertEquals(1, player.chatLines.size());
	}
	
	@Test
	void aLineNamingNoCommandRunsNothing() {
		assertEquals(0, ClientCommandHandler.instance.func_71556_a(player, "/nothing"));
		assertEquals(0, player.chatLines.size());
	}
}
