/*
 * Two tests check recording and playback by their effects: one deletes grabacion.wav, builds
 * principal, and reads the file back to check its format, length and loudness; the other redirects
 * System.out while main runs and inspects the printed text.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class principalTest {

  @Test
  public void recordsFiveSecondsOfMicrophone() throws Exception {
    File file = new File( "grabacion.wav" );
    // Deleting first means the file opened below must have been written by this run.
    file.delete();
    new principal();
    AudioInputStream in = AudioSystem.getAudioInputStream( file );
    AudioFormat format = in.getFormat();
    assertEquals( 8000f, format.getSampleRate(), 0 );
    assertEquals( 16, format.getSampleSizeInBits() );
    assertEquals( 1, format.getChannels() );
    assertTrue( in.getFrameLength() >= 3 * 8000 && in.getFrameLength() <= 8 * 8000 );
    byte[] data = in.readAllBytes();
    int peak = 0;
    for( int i = 0; i + 1 < data.length; i += 2 )
      peak = Math.max( peak, Math.abs( (short)( ( data[i] & 0xff ) | ( data[i + 1] << 8 ) ) ) );
    assertTrue( "silencio", peak > 1000 );
  }

  @Test
  public void playsTheRecording() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut( new PrintStream( out, true ) );
    try{
      principal.main( new String[0] );
    }
    finally{
      // Restoring in finally keeps later tests printing to the real console even if main throws.
      System.setOut( stdout );
    }
    assertTrue( out.toString(), out.toString().contains( "reproduciendo 5 seg.." ) );
    assertFalse( out.toString(), out.toString().contains( "Exception" ) );
  }
}
