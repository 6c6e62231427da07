/*
 * Daemon loop that calls update on every board in the shared board map, then sleeps 250 ms. Boards
 * added or removed by the listener are picked up on the next pass.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.thread;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;

public class ResolveThread extends Thread {

    private final Resolve instance;
    
    public ResolveThread(Resolve instance) {
        this.instance = instance;
        setName ("Resolve - Thread");
    	setDaemon(true);
    }
    
    @Override
    public void run() {
    	while (true) {
        	try {
				for (ResolveBoard board : instance.getBoardMap().values()) {
					board.update();
				}

				Thread.sleep(250);
        	}catch (InterruptedException ex) {
        		ex.printStackTrace();
    		}
    	}
    }
}
